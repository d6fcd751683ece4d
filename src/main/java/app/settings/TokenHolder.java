/*
 * Wraps one token string as a value: equality and hash depend only on the token, and toString
 * renders it as ClassName{token=value}.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class TokenHolder {
    public String token;

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + token.hashCode(), or 31 when the token is
        // null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {
        Objects.requireNonNull(this, "null reference");
        ArrayList arrayList = new ArrayList();
        String value = this.token;
        Objects.requireNonNull("token", "null reference");
        // String.valueOf prints a null token as "null" instead of throwing.
        arrayList.add("token" + "=" + String.valueOf(value));
        StringBuilder sb = new StringBuilder(100);
        sb.append(getClass().getSimpleName());
        sb.append('{');
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append((String) arrayList.get(i));
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public TokenHolder(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TokenHolder)) {
            return false;
        }
        // Two holders whose tokens are both null compare equal.
        return com.google.android.gms.common.internal.Objects.equal(this.token, ((TokenHolder) obj).token);
    }
}
