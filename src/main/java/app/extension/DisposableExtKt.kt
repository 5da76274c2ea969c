package app.extension

import wf.b_2
import wf.c_2

/**
 * Infix so calls read as "receiver addTo disposable".
 */
infix fun b_2.addTo(disposable: c_2) {
    this.c(disposable)
}
