/*
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs), which is not served: the
 * dialog button that was pressed.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
