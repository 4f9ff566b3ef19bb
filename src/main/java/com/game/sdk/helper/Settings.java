/*
 * A plain option holder for a dialog. create() returns the defaults: centred, cancelable, closable
 * by touching outside, no orientation, and every other flag false. Each setter changes one field
 * and returns the same instance, so calls chain into one expression. toString prints every field
 * for logging.
 */
package com.game.sdk.helper;

/**
 * Display options of a FloatWebDialog, set through chained calls on create().
 */
public class Settings {

    /**
     * "true" centres the dialog, "false" docks it as a float window, "protocol" fills the screen.
     */
    public String isCenter = "true";
    /**
     * Defaults to false. The meaning of this flag is set by whatever reads it.
     */
    public boolean isClip;
    public boolean isPay;
    /**
     * Defaults to true, together with canFinishTouchOutside, so a new Settings is dismissable
     * unless a caller turns this off.
     */
    public boolean canCancel = true;
    public boolean canFinishTouchOutside = true;
    /**
     * "h" landscape, "s" portrait, "" neither.
     */
    public String orientation = "";
    public boolean backgroundTransparent;

    public static Settings create() {
        return new Settings();
    }

    /**
     * The value is stored as given and is not checked against the three documented values.
     */
    public Settings isCenter(String isCenter) {
        this.isCenter = isCenter;
        return this;
    }

    public Settings isClip(boolean isClip) {
        this.isClip = isClip;
        return this;
    }

    public Settings isPay(boolean isPay) {
        this.isPay = isPay;
        return this;
    }

    public Settings canCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public Settings canFinishTouchOutside(boolean canFinishTouchOutside) {
        this.canFinishTouchOutside = canFinishTouchOutside;
        return this;
    }

    /**
     * The value is stored as given and is not checked against the documented letters.
     */
    public Settings orientation(String orientation) {
        this.orientation = orientation;
        return this;
    }

    public Settings setBackgroundTransparent(boolean backgroundTransparent) {
        this.backgroundTransparent = backgroundTransparent;
        return this;
    }

    @Override
    public String toString() {
        return "Settings{isCenter=" + isCenter + ", isClip=" + isClip + ", isPay=" + isPay
                + ", canCancel=" + canCancel + ", canFinishTouchOutside=" + canFinishTouchOutside
                + ", orientation=" + orientation + ", backgroundTransparent=" + backgroundTransparent + '}';
    }
}
