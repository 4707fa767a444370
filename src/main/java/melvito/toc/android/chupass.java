package melvito.toc.android;

/** The chupass screen: the first commit names it only as a field type. */
public class chupass {
}
