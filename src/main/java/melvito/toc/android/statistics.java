package melvito.toc.android;

/** The statistics screen: the first commit names it only as a field type. */
public class statistics {
}
