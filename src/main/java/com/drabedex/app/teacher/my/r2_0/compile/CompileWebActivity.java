package com.drabedex.app.teacher.my.r2_0.compile;

/** Edits the school's 机构网址 (extra and result "web"). */
public class CompileWebActivity extends CompileTextActivity {
    @Override
    protected String key() { return "web"; }

    @Override
    protected String name() { return "机构网址"; }

    @Override
    protected int max() { return 100; }
}
