// Stand-in for the R8-renamed material3 names (androidx.c.d): reaches the material3 member that the
// renamed files use through inlined library code and that Kotlin sees as internal.
package androidx.c.d;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.InputChipDefaults;
import androidx.compose.material3.SelectableChipColors;

final class Material3Internals {
    private Material3Internals() {
    }

    /** InputChipDefaults.defaultInputChipColors of the given scheme (what inputChipColors() starts from). */
    static SelectableChipColors defaultInputChipColors(ColorScheme colorScheme) {
        return InputChipDefaults.INSTANCE.getDefaultInputChipColors$material3(colorScheme);
    }
}
