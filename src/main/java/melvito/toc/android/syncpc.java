package melvito.toc.android;

/** The syncpc screen: the first commit names it only as a field type. */
public class syncpc {
}
