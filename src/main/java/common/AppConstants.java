package common;

/**
 * The option-type mode AddQuetionActivity reads before it shows the option rows or table inputs.
 */
public class AppConstants {

    public static int mode;
}
