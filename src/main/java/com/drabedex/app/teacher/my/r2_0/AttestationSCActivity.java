package com.drabedex.app.teacher.my.r2_0;

/** Certification entry for one school (extra "id", optional "ENTER_PAGE"); the screen is AttestationSC2Activity. */
public class AttestationSCActivity extends AttestationSC2Activity {
}
