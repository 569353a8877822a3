package com.dlsc.formsfx.view.controls;

/**
 * A text field for the typed number.
 */
public class SimpleIntegerControl extends SimpleControl {
}
