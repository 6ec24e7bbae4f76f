/*
 * Holds the stake being typed as text plus the last valid integer value, limited to 1..50000.
 * appendDigit builds the text one digit at a time, adjustBy steps the value, and setText keeps
 * value in sync whenever the new text parses in range. replaceOnInput makes the next typed digit
 * start a new number instead of extending the old one.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Holds the stake input text.
public final class QuantityInput {

    public int value;

    /**
     * Holds the stake input text as a String.
     */
    public Object text;

    public boolean replaceOnInput;

    /**
     * value changes only when the new text parses to 1..50000. For example, setText("0") stores
     * the text but keeps the previous value.
     */
    public void setText(String str) {
        this.text = str;
        Integer numParseValue = parseValue();
        if (numParseValue != null) {
            this.value = numParseValue.intValue();
        }
    }

    public boolean appendDigit(int i) {
        String strValueOf;
        if (i < 0 || i >= 10) {
            return false;
        }
        // A pending replace, or a current text of "0", starts over. For example, "0" followed by 7
        // gives "7", not "07".
        if (this.replaceOnInput || Intrinsics.areEqual((String) this.text, "0")) {
            strValueOf = String.valueOf(i);
        } else {
            strValueOf = ((String) this.text) + i;
        }
        // Rejects results longer than 5 characters or above 50000. For example, "4999"+9 gives
        // "49999" (accepted), "5000"+1 gives "50001" (rejected), and "12345"+6 has six characters
        // (rejected). Unparsable text counts as 0 here.
        if (strValueOf.length() <= 5) {
            Integer numU = StringsKt.toIntOrNull(strValueOf);
            if ((numU != null ? numU.intValue() : 0) <= 50000) {
                this.replaceOnInput = false;
                setText(strValueOf);
                return true;
            }
        }
        return false;
    }

    public Integer parseValue() {
        Integer numU = StringsKt.toIntOrNull((String) this.text);
        if (numU == null) {
            return null;
        }
        // Returns null both for non-numeric text and for numbers outside 1..50000, so callers
        // cannot tell those two cases apart.
        if (1 <= numU.intValue() && numU.intValue() < 50001) {
            return numU;
        }
        return null;
    }

    public void adjustBy(int i) {
        Integer num = parseValue();
        // The base is the parsed text, or the last valid value when the text does not parse. For
        // example, with text "abc" and value 10, adjustBy(-1) gives 9. The result is written only
        // when it lies in 1..50000, and it sets replaceOnInput so the next digit starts fresh.
        int iCoerceInInt = com.bumptech.glide.d_2.coerceIn((num != null ? num.intValue() : this.value) + i, 1, 50000);
        if (1 <= iCoerceInInt && iCoerceInInt < 50001) {
            this.replaceOnInput = true;
            setText(String.valueOf(iCoerceInInt));
        }
    }
}
