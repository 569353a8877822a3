/*
 * Replaces the base control's plain text field with a PasswordField, masking typed characters.
 */
package com.dlsc.formsfx.view.controls;

import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;

/**
 * A masked text field.
 */
public class SimplePasswordControl extends SimpleControl {

    @Override
    protected TextField createEditor() {
        return new PasswordField();
    }
}
