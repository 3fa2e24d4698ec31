/*
 * Declares a list widget of string items addressed by short index, tracking a selected entry and a
 * current entry separately, plus per-item disabled flags.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

public interface IListWidget
{
	public abstract void			xAddItem(String p_pzItem);
	public abstract void			xRemoveItem(String p_pzItem);
	/**
	 * Overload that removes by position instead of by matching text.
	 */
	public abstract void			xRemoveItem(short p_nItem);
	public abstract void			xSetItem(short p_nItem, String p_pzItem);

	public abstract short			xFindItem(String p_pzItem);
	public abstract void			xSetSelected(short p_nItem);
	public abstract short			xGetSelected();
	public abstract String		xGetSelectedItem();

	/**
	 * Current is kept apart from selected, each with its own index and text getters.
	 */
	public abstract void			xSetCurrent(short p_nItem);
	public abstract short			xGetCurrent();
	public abstract String		xGetCurrentItem();

	public abstract short			xGetItemCount();

	public abstract void 		xReset();

	public abstract void			xSetDisabled(short p_nItem, boolean p_bDisabled);
	public abstract boolean		xIsDisabled(short p_nItem);
};
