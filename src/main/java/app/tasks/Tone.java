/*
 * Groups five integer values named hit, text, zoneBg, zoneText and numberBg. They are compared,
 * hashed and printed as a single value.
 */
package app.tasks;

import styling.ViewStyler;

public final class Tone {
    public final int hit;
    public final int text;
    public final int zoneBg;
    public final int zoneText;
    public final int numberBg;

    public Tone(int hit, int text, int zoneBg, int zoneText, int numberBg) {
        this.hit = hit;
        this.text = text;
        this.zoneBg = zoneBg;
        this.zoneText = zoneText;
        this.numberBg = numberBg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tone)) {
            return false;
        }
        Tone item = (Tone) obj;
        // All five integers must match, so tones built from the same values are interchangeable.
        return this.hit == item.hit && this.text == item.text && this.zoneBg == item.zoneBg && this.zoneText == item.zoneText && this.numberBg == item.numberBg;
    }

    @Override
    public int hashCode() {
        // Starts from hit, folds text, zoneBg and zoneText with multiplier 31, then adds numberBg
        // unscaled. The field order mirrors equals.
        return Integer.hashCode(this.numberBg) + ViewStyler.mixInt(this.zoneText, ViewStyler.mixInt(this.zoneBg, ViewStyler.mixInt(this.text, Integer.hashCode(this.hit) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Tone(hit=");
        sb.append(this.hit);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", zoneBg=");
        sb.append(this.zoneBg);
        sb.append(", zoneText=");
        sb.append(this.zoneText);
        sb.append(", numberBg=");
        // Appends numberBg and the closing parenthesis in one chain, ending the same "Tone(...)"
        // form that the builder started.
        return sb.append(this.numberBg).append(")").toString();
    }
}
