package algebra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResidueField929Test {
  @Test
  public void fieldArithmeticModulo929() {
    ResidueField929 field = ResidueField929.INSTANCE;
    assertEquals(1, field.add(928, 2));
    assertEquals((500 * 600) % 929, field.multiply(500, 600));
    assertEquals(0, field.multiply(0, 77));
    for (int a : new int[] {1, 2, 3, 464, 928}) {
      assertEquals(1, field.multiply(a, field.inverse(a)));
    }
  }

  @Test(expected = ArithmeticException.class)
  public void zeroHasNoInverse() {
    ResidueField929.INSTANCE.inverse(0);
  }
}
