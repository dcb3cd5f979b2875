/*
 * Enum with three constants naming view levels: parent, obstruction and underlying.
 */
package app.json;

public enum ViewLevel
{
	PARENT_VIEW, OBSTRUCTION_VIEW, UNDERLYING_VIEW
}
