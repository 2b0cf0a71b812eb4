package com.drabedex.app.teacher.my.r2_0.bean;

/** Event: close the "my schools" page. */
public class MySchoolClosePageBean {
}
