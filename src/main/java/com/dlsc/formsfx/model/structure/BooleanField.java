/*
 * Binds a form field to a boolean property and converts its text to and from a Boolean.
 */
package com.dlsc.formsfx.model.structure;

import com.dlsc.formsfx.view.controls.SimpleBooleanControl;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

public class BooleanField extends DataField<BooleanProperty, Boolean, BooleanField> {

    protected BooleanField(SimpleBooleanProperty property, SimpleBooleanProperty persistentProperty) {
        super(property, persistentProperty);

        // parseBoolean yields true only for the text true in any letter case, and all other text
        // becomes false.
        stringConverter = new AbstractStringConverter<Boolean>() {
            @Override
            public Boolean fromString(String string) {
                // TODO Check string has boolean format to be able to return a default value
                return Boolean.parseBoolean(string);
            }
        };
        renderer = new SimpleBooleanControl();
        // The converter is assigned before this line because the line uses it to turn the current
        // value into the starting user input.
        userInput.set(stringConverter.toString(value.getValue()));
    }

    @Override
    protected boolean validateRequired(String newValue) {
        // Passes whenever the field is optional; if required, only the exact lowercase text true
        // passes, so TRUE or false fail.
        return (!isRequired())
                || ((isRequired() && newValue.equals("true")));
    }
}
