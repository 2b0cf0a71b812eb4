/* Stand-in for dmcbig MediaPicker's com.dmcbig.mediapicker.PickerConfig: Intent keys and codes of the picker screen. */
package com.dmcbig.mediapicker;

public final class PickerConfig {
    public static final String SELECT_MODE = "select_mode", MAX_SELECT_SIZE = "max_select_size",
            MAX_SELECT_COUNT = "max_select_count", DEFAULT_SELECTED_LIST = "default_list", EXTRA_RESULT = "select_result";
    public static final int PICKER_IMAGE = 100, PICKER_IMAGE_VIDEO = 101, PICKER_VIDEO = 102;
    public static final int RESULT_CODE = 19901026;
}
