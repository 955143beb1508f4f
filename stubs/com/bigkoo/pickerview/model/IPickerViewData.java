// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo:pickerview, not served): an item
// the picker can show, by the text it returns.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
