package com.drabedex.app.teacher.my.r2_0.compile;

/** Edits the school's 机构简介 (extra and result "content"). */
public class CompileContentActivity extends CompileTextActivity {
    @Override
    protected String key() { return "content"; }

    @Override
    protected String name() { return "机构简介"; }

    @Override
    protected int max() { return 500; }
}
