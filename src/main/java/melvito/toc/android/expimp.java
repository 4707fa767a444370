package melvito.toc.android;

/** The expimp screen: the first commit names it only as a field type. */
public class expimp {
}
