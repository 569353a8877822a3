/*
 * Opens a fresh window on the JavaFX thread before each test and clicks its buttons by their text,
 * checking the Morse input field, the translation field and the key and value mapping fields.
 * Plain presses go through onFx, so the test thread waits for them. Buttons that open a dialog go
 * through pressAndCloseDialog.
 */
package com.quanebex.morse_code_part;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WindowTest {

    private Stage stage;

    @BeforeAll
    static void startToolkit() {
        try {
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
            // Another test class started it.
        }
    }

    /**
     * Runs the work on the FX thread and blocks until it finishes; an exception thrown there comes
     * out of get wrapped in an ExecutionException.
     */
    static <T> T onFx(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Platform.runLater(task);
        return task.get();
    }

    @BeforeEach
    void startWindow() throws Exception {
        stage = onFx(() -> {
            Stage s = new Stage();
            new Window().start(s);
            return s;
        });
    }

    private void press(String... texts) throws Exception {
        for (String text : texts) {
            // One onFx per button, so each press finishes before the next starts.
            onFx(() -> {
                button(text).fire();
                return null;
            });
        }
    }

    private Button button(String text) {
        // Searches only the root's direct children and throws if no button has exactly this text.
        return (Button) stage.getScene().getRoot().getChildrenUnmodifiable().stream()
                .filter(node -> node instanceof Button b && b.getText().equals(text)).findFirst().orElseThrow();
    }

    /** 0: 原文, 1: 译文, 2: key, 3: value. */
    private TextField field(int index) {
        return (TextField) stage.getScene().getRoot().getChildrenUnmodifiable().stream()
                .filter(node -> node instanceof TextField).toList().get(index);
    }

    /** Fires the button, whose dialog blocks in showAndWait, then closes that dialog. */
    private void pressAndCloseDialog(String text) throws Exception {
        // Not onFx, because fire does not return until the dialog closes and waiting on it would
        // never end; the nested event loop of showAndWait still runs the onFx calls below.
        Platform.runLater(() -> button(text).fire());
        javafx.stage.Window dialog = null;
        // Polls up to 100 times at 50 ms, about five seconds, for a showing window other than the
        // main stage.
        for (int tries = 0; dialog == null && tries < 100; tries++) {
            Thread.sleep(50);
            dialog = onFx(() -> javafx.stage.Window.getWindows().stream()
                    .filter(window -> window.isShowing() && window != stage).findFirst().orElse(null));
        }
        assertNotNull(dialog, "no dialog shown");
        javafx.stage.Window shown = dialog;
        onFx(() -> {
            shown.hide();
            return null;
        });
    }

    @Test
    void entersAndDeletes() throws Exception {
        press(".", "-", ".", "删除");
        assertEquals(".-", field(0).getText());
        // Two presses empty ".-"; the third is expected to leave the empty input without error.
        press("删除", "删除", "删除");
        assertEquals("", field(0).getText());
    }

    @Test
    void translatesHitsAndKeepsAMiss() throws Exception {
        press(".", "-", "翻译", "-", ".", ".", ".", "翻译");
        assertEquals("AB", field(1).getText());
        assertEquals("", field(0).getText());
        press(".", ".", ".", ".", ".", ".");
        // "......" has no mapping, so the input is expected to stay, the translation to stay "AB",
        // and a dialog to appear.
        pressAndCloseDialog("翻译");
        assertEquals("......", field(0).getText());
        assertEquals("AB", field(1).getText());
    }

    @Test
    void addsAndReplacesMappings() throws Exception {
        onFx(() -> {
            // The surrounding spaces are expected to be trimmed, since "...---" later translates
            // to "SOS".
            field(2).setText(" ...--- ");
            field(3).setText(" SOS ");
            return null;
        });
        pressAndCloseDialog("添加映射");
        assertEquals("", field(2).getText());
        assertEquals("", field(3).getText());
        onFx(() -> {
            field(2).setText(".-");
            // Adding ".-" again replaces its earlier mapping, so ".-" now gives "Ä" rather than
            // "A".
            field(3).setText("Ä");
            return null;
        });
        pressAndCloseDialog("添加映射");
        press(".", ".", ".", "-", "-", "-", "翻译", ".", "-", "翻译");
        assertEquals("SOSÄ", field(1).getText());
    }
}
