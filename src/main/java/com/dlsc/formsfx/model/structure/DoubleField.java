/*
 * Binds a form field to a double property, parsing its text with Double.parseDouble and rendering
 * it with a numeric control.
 */
package com.dlsc.formsfx.model.structure;

import com.dlsc.formsfx.view.controls.SimpleDoubleControl;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;

public class DoubleField extends DataField<DoubleProperty, Double, DoubleField> {

    protected DoubleField(SimpleDoubleProperty property, SimpleDoubleProperty persistentProperty) {
        super(property, persistentProperty);

        stringConverter = new AbstractStringConverter<Double>() {
            @Override
            public Double fromString(String string) {
                // Text that is not a number, such as abc, makes parseDouble throw
                // NumberFormatException instead of returning a value.
                return Double.parseDouble(string);
            }
        };
        renderer = new SimpleDoubleControl();
        userInput.set(stringConverter.toString(value.getValue()));
    }
}
