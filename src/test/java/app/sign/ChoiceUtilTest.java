/*
 * Checks that ChoiceUtil.getSign hashes the parameters with SHA-256 as key=value pairs joined by
 * '&' in sorted key order, with a null value written as empty, and returns lowercase hex.
 */
package app.sign;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class ChoiceUtilTest {
  @Test
  public void signIsSha256OfTheParametersInKeyOrder() throws Exception {
    Map<String, Object> params = new LinkedHashMap<>();
    // The keys are inserted as phone, current, code, but the expected string sorts them as code,
    // current, phone.
    params.put("phone", "13800138000");
    params.put("current", 1700000000000L);
    params.put("code", null);
    byte[] digest = MessageDigest.getInstance("SHA-256")
        .digest("code=&current=1700000000000&phone=13800138000".getBytes(StandardCharsets.UTF_8));
    // %064x zero-pads to 64 hex digits, so leading zero bytes of the digest still show.
    assertEquals(String.format("%064x", new BigInteger(1, digest)), ChoiceUtil.getSign(params));
  }
}
