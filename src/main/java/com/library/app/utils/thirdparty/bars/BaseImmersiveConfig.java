/*
 * Holds optional settings for the status and navigation bars, where null on any field means not
 * specified rather than false. Fluent setters store each value and return the same object so calls
 * can be chained. copyTo overwrites another config with all seven values, nulls included, and
 * isDrawFullScreen combines the two draw-under flags.
 */
package com.library.app.utils.thirdparty.bars;

public abstract class BaseImmersiveConfig {
    /**
     * Boxed types let null mark a setting as left unset, which a primitive default of 0 or false
     * could not show.
     */
    protected Integer mStatusBarColor;
    protected Integer mNavigationBarColor;
    protected Boolean isStatusBarTextColorDark;
    protected Boolean isDrawUnderStatusBar;
    protected Boolean isDrawUnderNavigationBar;
    protected Boolean isHideStatusBar;
    protected Boolean isHideNavigationBar;

    public BaseImmersiveConfig setStatusBarColor(Integer statusBarColor) {
        this.mStatusBarColor = statusBarColor;
        return this;
    }

    public BaseImmersiveConfig setNavigationBarColor(Integer navigationBarColor) {
        this.mNavigationBarColor = navigationBarColor;
        return this;
    }

    public BaseImmersiveConfig setStatusBarTextColorDark(Boolean dark) {
        isStatusBarTextColorDark = dark;
        return this;
    }

    public BaseImmersiveConfig setDrawUnderStatusBar(Boolean drawUnderStatusBar) {
        this.isDrawUnderStatusBar = drawUnderStatusBar;
        return this;
    }

    public BaseImmersiveConfig setDrawUnderNavigationBar(Boolean drawUnderNavigationBar) {
        this.isDrawUnderNavigationBar = drawUnderNavigationBar;
        return this;
    }

    public BaseImmersiveConfig hideStatusBar(Boolean status) {
        isHideStatusBar = status;
        return this;
    }

    public BaseImmersiveConfig hideNavigationBar(Boolean status) {
        isHideNavigationBar = status;
        return this;
    }

    /**
     * Nulls are copied too, so a value set on the target is replaced by an unset one from this
     * object.
     */
    public void copyTo(BaseImmersiveConfig config) {
        config.mStatusBarColor = this.mStatusBarColor;
        config.mNavigationBarColor = this.mNavigationBarColor;
        config.isStatusBarTextColorDark = this.isStatusBarTextColorDark;
        config.isDrawUnderStatusBar = this.isDrawUnderStatusBar;
        config.isDrawUnderNavigationBar = this.isDrawUnderNavigationBar;
        config.isHideStatusBar = this.isHideStatusBar;
        config.isHideNavigationBar = this.isHideNavigationBar;
    }

    /**
     * True only when both draw-under flags are set and true; status true with navigation null
     * gives false.
     */
    public boolean isDrawFullScreen() {
        if (isDrawUnderStatusBar == null || isDrawUnderNavigationBar == null) {
            if (isDrawUnderStatusBar != null && isDrawUnderNavigationBar == null) {
            }
            return false;
        }
        // Both flags were checked non-null above, so unboxing them here cannot throw.
        return isDrawUnderStatusBar && isDrawUnderNavigationBar;
    }
}
