package com.drabedex.app.teacher.my.r2_0.compile;

/** Edits the school's 机构名称 (extra and result "name"). */
public class CompileNameActivity extends CompileTextActivity {
    @Override
    protected String key() { return "name"; }

    @Override
    protected String name() { return "机构名称"; }

    @Override
    protected int max() { return 30; }
}
