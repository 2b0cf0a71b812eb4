package com.drabedex.app.teacher.my.r2_0.compile;

/** Edits the school's 机构福利 (extra and result "treatment"). */
public class CompileTreatmentActivity extends CompileTextActivity {
    @Override
    protected String key() { return "treatment"; }

    @Override
    protected String name() { return "机构福利"; }

    @Override
    protected int max() { return 300; }
}
