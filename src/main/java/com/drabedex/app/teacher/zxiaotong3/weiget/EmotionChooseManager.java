package com.drabedex.app.teacher.zxiaotong3.weiget;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The photos picked across the emotion tabs (the same photo in several tabs counts once: same id and emotion). */
public class EmotionChooseManager {
    private static final EmotionChooseManager INSTANCE = new EmotionChooseManager();
    private final List<PushEntity> chosen = new ArrayList<>();
    private int chooseNum;

    public static EmotionChooseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void resetData() {
        chosen.clear();
        chooseNum = 0;
    }

    /** Records the item's current choice (added when chosen, removed when not). mode is the tab it was picked in. */
    public synchronized void chooseSingle(int mode, PushEntity item) {
        Iterator<PushEntity> it = chosen.iterator();
        while (it.hasNext()) {
            PushEntity p = it.next();
            if (p.getId() == item.getId() && p.getEmotion() == item.getEmotion()) it.remove();
        }
        if (item.isChoose()) chosen.add(item);
    }

    /** Counts one more chosen photo, or one less. */
    public synchronized void setChooseNum(boolean choose) {
        chooseNum = Math.max(0, chooseNum + (choose ? 1 : -1));
    }

    public synchronized int getChooseNum() {
        return chooseNum;
    }

    public synchronized List<PushEntity> getPushEntityChooseAll() {
        return new ArrayList<>(chosen);
    }
}
