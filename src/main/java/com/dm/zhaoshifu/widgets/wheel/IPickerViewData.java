package com.dm.zhaoshifu.widgets.wheel;

/**
 * Classes without this interface are shown in the wheel using their toString() output.
 */
public interface IPickerViewData {

    /**
     * PickerView will call object.toString() to display the data in the WheelView, if the toString is not the content
     * you want to display. Let your class implement the method, and return the content you want to display.
     */
    String getPickerViewText();

}
