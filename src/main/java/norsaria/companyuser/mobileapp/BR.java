package norsaria.companyuser.mobileapp;

/** Binding variable ids of this module; the mapper's BrIdNames gives the same numbers. */
public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int item = 2;

    public static final int misuItem = 3;

    public static final int noticeItem = 4;

    public static final int userItem = 5;

    public static final int vm = 6;
}
