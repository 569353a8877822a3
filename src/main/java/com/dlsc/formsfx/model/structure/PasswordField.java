/*
 * Binds a form field to a string property shown through a password control, using the text as the
 * value unchanged.
 */
package com.dlsc.formsfx.model.structure;

import com.dlsc.formsfx.view.controls.SimplePasswordControl;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class PasswordField
        extends DataField<StringProperty, String, PasswordField> {

    protected PasswordField(SimpleStringProperty property, SimpleStringProperty persistentProperty) {
        super(property, persistentProperty);

        stringConverter = new AbstractStringConverter<String>() {
            @Override
            public String fromString(String string) {
                // The stored value matches the typed characters exactly, empty text included.
                return string;
            }
        };

        renderer = new SimplePasswordControl();
        userInput.set(stringConverter.toString(value.getValue()));
    }

}
