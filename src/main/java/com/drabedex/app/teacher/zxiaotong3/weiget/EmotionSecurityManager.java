package com.drabedex.app.teacher.zxiaotong3.weiget;

/** The photos picked across the safety-alert tabs. */
public class EmotionSecurityManager extends EmotionChooseManager {
    private static final EmotionSecurityManager INSTANCE = new EmotionSecurityManager();

    public static EmotionSecurityManager getInstance() {
        return INSTANCE;
    }
}
