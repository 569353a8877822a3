/*
 * Drives the four field kinds through their controls and typed text, checking that passing text
 * becomes the value, that failing text leaves the value and marks the field invalid, and that
 * reset restores the persisted value.
 */
package com.dlsc.formsfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dlsc.formsfx.model.structure.BooleanField;
import com.dlsc.formsfx.model.structure.DataField;
import com.dlsc.formsfx.model.structure.DoubleField;
import com.dlsc.formsfx.model.structure.IntegerField;
import com.dlsc.formsfx.model.structure.PasswordField;

import javafx.application.Platform;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FieldTest {

    @BeforeAll
    static void startToolkit() {
        try {
            // Platform.startup throws IllegalStateException when the toolkit already runs, so a
            // repeated start is caught instead of failing the class.
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
            // Another test class started it.
        }
    }

    private static TextField editor(DataField<?, ?, ?> field) {
        // The first getRenderer call fills the control; later calls find children and return the
        // same control, so repeated editor calls reach one TextField.
        return (TextField) field.getRenderer().getChildren().get(0);
    }

    @Test
    void typedTextBecomesTheValue() {
        BooleanField flag = DataField.ofBoolean(false);
        CheckBox box = (CheckBox) flag.getRenderer().getChildren().get(0);
        // Ticking writes "true" through the bidirectional binding into the typed text, whose
        // listener validates it and sets the value.
        box.setSelected(true);
        assertEquals(true, flag.valueProperty().getValue());

        DoubleField ratio = DataField.ofDouble(1.5);
        assertEquals("1.5", editor(ratio).getText());
        editor(ratio).setText("-2.25");
        assertEquals(-2.25, ratio.valueProperty().get());

        IntegerField count = DataField.ofInteger(0);
        editor(count).setText("42");
        assertEquals(42, count.valueProperty().get());

        PasswordField secret = DataField.ofPassword("");
        assertTrue(editor(secret) instanceof javafx.scene.control.PasswordField);
        // The spaces are expected to reach the value untouched.
        editor(secret).setText(" pass word ");
        assertEquals(" pass word ", secret.valueProperty().get());
    }

    @Test
    void failingTextKeepsTheValueAndMarksTheFieldInvalid() {
        DoubleField ratio = DataField.ofDouble(1.5);
        ratio.userInputProperty().set("abc");
        assertFalse(ratio.isValid());
        assertEquals(1.5, ratio.valueProperty().get());

        IntegerField count = DataField.ofInteger(7);
        // One above the largest int, 2147483647, so conversion is expected to fail and the value
        // stays 7; "8" then makes the field valid again.
        count.userInputProperty().set("2147483648");
        assertFalse(count.isValid());
        assertEquals(7, count.valueProperty().get());
        count.userInputProperty().set("8");
        assertTrue(count.isValid());

        PasswordField secret = DataField.ofPassword("old").required(true);
        secret.userInputProperty().set("");
        assertFalse(secret.isValid());
        assertEquals("old", secret.valueProperty().get());

        // required(true) revalidates the current text at once, and that text is expected to pass;
        // "yes" is expected not to convert.
        BooleanField flag = DataField.ofBoolean(true).required(true);
        assertTrue(flag.isValid());
        flag.userInputProperty().set("yes");
        assertFalse(flag.isValid());
        assertEquals(true, flag.valueProperty().get());
    }

    @Test
    void resetBringsBackThePersistedValue() {
        IntegerField count = DataField.ofInteger(1);
        count.userInputProperty().set("2");
        count.persist();
        count.userInputProperty().set("3");
        // Trace: "2" sets the value 2, persist stores 2, "3" sets 3, and reset restores 2 and
        // writes "2" back into the typed text.
        count.reset();
        assertEquals(2, count.valueProperty().get());
        assertEquals("2", count.userInputProperty().get());
    }
}
