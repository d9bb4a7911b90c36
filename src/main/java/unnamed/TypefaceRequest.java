/*
 * Value key for a typeface lookup made of family, weight, style, synthesis and a cache key object.
 * equals compares all five fields; family, weight and cache key go through ObjectChecks.equal, and
 * style and synthesis are compared as ints. hashCode folds the same fields but takes the weight's
 * int value rather than its hash. toString prints style and synthesis as names instead of numbers.
 */
package unnamed;

public final class TypefaceRequest {
    public final TypefaceFamily fontFamily;
    public final TextWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(TypefaceFamily fontFamily, TextWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        return ObjectChecks.equal(this.fontFamily, typefaceRequest.fontFamily) && ObjectChecks.equal(this.fontWeight, typefaceRequest.fontWeight) && this.fontStyle == typefaceRequest.fontStyle && this.fontSynthesis == typefaceRequest.fontSynthesis && ObjectChecks.equal(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        TypefaceFamily family = this.fontFamily;
        // Family hash (0 when null) times 31, plus the weight's int value, times 31. Style,
        // synthesis and the cache key's hash (0 when null) are then folded in through
        // StringFormat.mixHash with multiplier 31.
        int hashCode = ((family == null ? 0 : family.hashCode()) * 31 + this.fontWeight.weight) * 31;
        int withStyle = StringFormat.mixHash(this.fontStyle, hashCode, 31);
        int withSynthesis = StringFormat.mixHash(this.fontSynthesis, withStyle, 31);
        Object key = this.resourceLoaderCacheKey;
        return withSynthesis + (key != null ? key.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String synthesisName;
        int style = this.fontStyle;
        String invalid = "Invalid";
        // Only 0 and 1 have style names; any other value prints as Invalid.
        String styleName = style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
        int synthesis = this.fontSynthesis;
        // Synthesis names: 0 None, 1 Weight, 2 Style, 65535 All. Any other value, for example 3,
        // prints as Invalid.
        if (synthesis == 0) {
            synthesisName = "None";
        } else if (synthesis == 1) {
            synthesisName = "Weight";
        } else if (synthesis == 2) {
            synthesisName = "Style";
        } else if (synthesis == 65535) {
            synthesisName = "All";
        } else {
            synthesisName = invalid;
        }
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        // Appends the style name, the synthesis label, the synthesis name and the cache-key label,
        // in that order.
        StringFormat.appendAll(sb, styleName, ", fontSynthesis=", synthesisName, ", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(")");
        return sb.toString();
    }
}
