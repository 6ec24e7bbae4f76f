package strings;

/** Joins the three parts of a label such as "home vs away". */
public final class StringConcat {
    public static String concat(String first, String middle, String last) {
        return first + middle + last;
    }
}
