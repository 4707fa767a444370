package melvito.toc.android;

/** The birthdate screen: the first commit names it only as a field type. */
public class birthdate {
}
