package com.drabedex.app.teacher.read;

/** Article detail opened from the read lists (extra "contentId"); the screen is ReadDetailActivityBackups. */
public class ReadDetailActivity extends ReadDetailActivityBackups {
}
