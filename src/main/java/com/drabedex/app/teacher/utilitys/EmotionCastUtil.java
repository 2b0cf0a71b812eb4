package com.drabedex.app.teacher.utilitys;

/** Names of the AI emotion codes (4 = 生气, 6 = 恐惧, as the alert tabs use them). */
public class EmotionCastUtil {
    public static String chooseEmotionSelection(int emotion) {
        switch (emotion) {
            case 1: return "开心";
            case 2: return "平静";
            case 3: return "伤心";
            case 4: return "生气";
            case 5: return "惊讶";
            case 6: return "恐惧";
            case 7: return "厌恶";
            default: return "其他";
        }
    }
}
