package com.dlsc.formsfx.view.controls;

import com.dlsc.formsfx.model.structure.DataField;

import javafx.scene.control.CheckBox;
import javafx.util.converter.BooleanStringConverter;

/**
 * A check box: ticked types "true", unticked "false".
 */
public class SimpleBooleanControl extends SimpleControl {

    /**
     * Replaces the text editor, so the typed text follows the box as "true" or "false".
     */
    @Override
    public void setField(DataField<?, ?, ?> field) {
        CheckBox box = new CheckBox();
        // The binding starts by writing the box's state into the text, so the box takes the text first.
        box.setSelected(Boolean.parseBoolean(field.userInputProperty().get()));
        field.userInputProperty().bindBidirectional(box.selectedProperty(), new BooleanStringConverter());
        // setAll drops any earlier box, so a second call does not stack controls.
        getChildren().setAll(box);
    }
}
