package melvito.toc.android;

/** The charts screen: the other modules name it only as a field type, so it holds no code. */
public class charts {
}
