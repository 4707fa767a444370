package melvito.toc.android;

/** The splash screen: the first commit names it only as a field type. */
public class splash {
}
