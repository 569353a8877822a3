/*
 * Binds a form field to an integer property, parsing its text with Integer.parseInt and rendering
 * it with an integer control.
 */
package com.dlsc.formsfx.model.structure;

import com.dlsc.formsfx.view.controls.SimpleIntegerControl;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;

public class IntegerField extends DataField<IntegerProperty, Integer, IntegerField> {

    protected IntegerField(SimpleIntegerProperty property, SimpleIntegerProperty persistentProperty) {
        super(property, persistentProperty);

        stringConverter = new AbstractStringConverter<Integer>() {
            @Override
            public Integer fromString(String string) {
                // Text with a fraction or outside the int range, such as 1.5 or 3000000000, makes
                // parseInt throw NumberFormatException.
                return Integer.parseInt(string);
            }
        };
        renderer = new SimpleIntegerControl();
        userInput.set(stringConverter.toString(value.getValue()));
    }
}
