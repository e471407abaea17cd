/*
 * Stand-in for top.defaults.view.PickerView (a picker widget library no registry serves). The app
 * uses only its PickerItem interface, which api.bean.Item implements.
 */
package top.defaults.view;

public class PickerView {

    /** One entry of a picker: the text it shows. */
    public interface PickerItem {
        String getText();
    }
}
