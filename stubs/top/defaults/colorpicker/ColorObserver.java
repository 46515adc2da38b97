// Stand-in for the top.defaults colorpicker library's ColorObserver: what ColorPickerView tells its
// subscribers.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
