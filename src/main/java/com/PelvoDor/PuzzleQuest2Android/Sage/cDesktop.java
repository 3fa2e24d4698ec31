package com.PelvoDor.PuzzleQuest2Android.Sage;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;

/**
 * Represents a convenient way to keep track of the various menus that are
 * open on the desktop. Use it as a singleton.
 */
public class cDesktop {

	/**
	 * The head of the linked list of menus.
	 */
	protected static Menu m_pChildHead = null;

	/**
	 * The tail of the linked list of menus.
	 */
	protected static Menu m_pChildTail = null;

	/**
	 * If set to true at any time, the draw routine will immediately abort 
	 * the rest of its drawing. For ideal use, set this after your final 
	 * menu has called OnDraw/Paint.
	 */
	public static boolean m_bExit = false;

	/**
	 * The actual one that is currently in focus.
	 */
	protected static Menu m_pCurFocus = null;

	/**
	 * A convenient way to add a menu to our linked list.
	 * @param menu The menu to be added.
	 */
	public static void AddMenu(Menu menu) {
		Global.SAGE_ASSERT(menu.IsOpen(), "Can not add menu to Desktop that isn't open");

		// In an empty list the new menu becomes both head and tail.
		if (m_pChildHead == null) {
			m_pChildTail = menu;
		} else {
			m_pChildHead.xSetPrevious(menu);
		}

		menu.xSetPrevious(null);
		menu.xSetNext(m_pChildHead);
		m_pChildHead = menu;
		menu.xSetParent(null);
	}

	public static void AddMenuToBack(Menu menu) {
		Global.SAGE_ASSERT(menu.IsOpen(), "Can not add menu to Desktop that isn't open");

		if (m_pChildTail == null) {
			m_pChildHead = menu;
		} else {
			m_pChildTail.xSetNext(menu);
		}
		menu.xSetNext(null);
		menu.xSetPrevious(m_pChildTail);
		m_pChildTail = menu;
		menu.xSetParent(null);
	}

	public static void CloseAllMenus() {
		Global.WRITELINE("cDesktop::CloseAllMenus - Please don't overuse this function - we're still arguing about deprecating it");

		Menu menu = GetFirstMenu();
		while (menu != null) {
			Global.SAGE_ASSERT(menu.IsOpen(), "Menu is not open");
			menu.Close();
			menu.Close();
			// If closing did not detach the head, the list is dropped outright so the loop cannot
			// spin forever.
			if (GetFirstMenu() == menu) {
				m_pChildHead = null;
				m_pChildTail = null;
				break;
			}
			menu = GetFirstMenu();
		}
	}

	///
	// Draw all of the menus, back to front...
	///
	public static void Draw() {
		if (m_bExit == false) {
			// Walk from tail (back) to head (front), so the front menu is painted last, on top.
			cWindow pChild = m_pChildTail;

			SpriteBatch.ResetBaseLayer();
			while ((pChild != null) && (m_bExit == false)) {
				// Read the link before drawing, so a menu that unlinks itself during its draw does
				// not break the walk.
				cWindow pBack = pChild.xGetPrevious();

				pChild.xMessage_Draw();

				pChild = pBack;
				SpriteBatch.IncrementBaseLayer(); // Don't clear the buffer when starting to draw a new menu
			}
		}
	}

	public static Menu GetBackMenu() {
		return m_pChildTail;
	}

	public static Menu GetCurrentFocusWindow() {
		if (m_pCurFocus != null) {
			return m_pCurFocus;
		}

		return GetFrontMenu();
	}

	public static Menu GetCurrentMenu() {
		return GetFrontMenu();
	}

	public static Menu GetFirstMenu() {
		return GetFrontMenu();
	}

	public static Menu GetFrontMenu() {
		return m_pChildHead;
	}

	///
	// Starting with the front menu, search down the list for any menu that has
	// the specified name...
	///
	public static Menu GetMenu(String name) {
		Menu menu = GetFirstMenu();

		while (menu != null) {
			if (menu.GetName().equals(name)) {
				return menu;
			}
			menu = GetNextMenu(menu);
		}

		return null;
	}

	/**
	 * Rescans from the head to confirm pCurrent is still listed. It returns null once pCurrent has
	 * been removed, which ends callers' loops. Each call is O(n), so a full walk is O(n²).
	 */
	public static Menu GetNextMenu(Menu pCurrent) {
		Menu m = GetFirstMenu();

		while (m != null) {
			if (m == pCurrent) {
				return (Menu) pCurrent.xGetNext();
			}
			m = (Menu) m.xGetNext();
		}
		return null;
	}

	public static void HandleOnDrawEvent(long tick) {

		if (m_bExit == false) {
			Menu menu = GetFirstMenu();

			while ((menu != null) && (m_bExit == false)) {
				menu.OnDraw(tick);
				// Looked up after OnDraw, so if this menu removed itself the walk stops here.
				menu = GetNextMenu(menu);
			}
		}
	}

	public static void HandleOnTimerEvent(long tick) {
		Menu menu = GetFirstMenu();

		while (menu != null) {
			// Fetched before OnTimer, so a menu that removes itself still lets the loop reach the
			// menus after it.
			Menu next = GetNextMenu(menu);

			menu.OnTimer(tick);
			menu = next;
		}
	}

	protected static void Initialize() {
	}

	/**
	 * If this returns true, then the specified menu is currently active.
	 */
	public static boolean IsMenuActive(Menu menu) {
		cWindow pChild = GetFrontMenu();

		// Searches from the front. A modal menu ends the search, so any menu behind it counts as
		// inactive.
		while (pChild != null) {
			if (pChild == menu) {
				return (pChild.xAcceptsInput());
			} else if (pChild.xGetModal()) {
				pChild = null;
			} else {
				pChild = pChild.xGetNext();
			}
		}

		return false;
	}

	/**
	 * If this returns true, then the specified menu is a part of the chain.
	 */
	protected static boolean IsMenuInDesktop(Menu menu) {
		// The walk stops at the tail rather than at a null link.
		if (m_pChildHead == menu) {
			return true;
		}

		cWindow pChild = m_pChildHead;
		if (pChild != null) {
			while (pChild != null) {
				pChild = pChild.xGetNext();
				if (pChild == menu) {
					return true;
				}
				if (pChild == m_pChildTail) {
					break;
				}
			}
		}

		return false;
	}

	/**
	 * If a window accepts input then its considered active, so we 
	 * search windows below. Menus above can be menus, so lets look 
	 * at the parents as well
	 */
	public static boolean IsWindowActive(cWindow window) {
		if (window == null) {
			return false;
		}

		cWindow pWindow = GetFrontMenu();

		// A window matches when it, or any ancestor reached through xGetParent, is a listed menu.
		// A modal menu stops the search as in IsMenuActive.
		while (pWindow != null) {
			cWindow pWalkWindow = window;

			do {
				if (pWalkWindow == pWindow) {
					return window.xAcceptsInput();
				}
				pWalkWindow = pWalkWindow.xGetParent();
			} while (pWalkWindow != null);

			// If the top window was modal, then were done...
			if (pWindow.xGetModal()) {
				pWindow = null;
			} else {
				pWindow = pWindow.xGetNext();
			}
		}

		return false;
	}

	/**
	 * Remove the menu from the chain so it can not polute the existance of universe
	 */
	protected static void IsolateMenu(Menu menu) {
		if (IsMenuInDesktop(menu)) {
			if (menu.xGetPrevious() != null) {
				menu.xGetPrevious().xSetNext(menu.xGetNext());
			} else {
				if (menu == m_pChildHead) {
					if (menu.xGetNext() == m_pChildHead) {
						m_pChildHead = null;
					} else {
						m_pChildHead = (Menu) menu.xGetNext();
					}
				}
			}

			if (menu.xGetNext() != null) {
				menu.xGetNext().xSetPrevious(menu.xGetPrevious());
			} else {
				if (menu == m_pChildTail) {
					if (menu.xGetPrevious() == m_pChildTail) {
						m_pChildTail = null;
					} else {
						m_pChildTail = (Menu) menu.xGetPrevious();
					}
				}
			}

			menu.xSetNext(null);
			menu.xSetPrevious(null);
			menu.xSetParent(null);
		}
	}

	/**
	 * Move all menus by this much pixels
	 */
	public static void MoveAllMenus(Point vDistance) {
		if ((vDistance.x != 0) || (vDistance.y != 0)) {
			Menu pMenu = GetFirstMenu();

			while (pMenu != null) {
				// The sums are cast to short, so positions beyond 32767 wrap around.
				pMenu.Move((short) (pMenu.GetX() + vDistance.x), (short) (pMenu.GetY() + vDistance.y));
				pMenu = GetNextMenu(pMenu);
			}
		}
	}

	/**
	 * Moves a particular menu to the back of the list.
	 * @param menu The menu we are interested in.
	 */
	public static void MoveMenuToBack(Menu menu) {
		Global.SAGE_ASSERT(menu.IsOpen(), "menu is not open");
		Global.SAGE_ASSERT(ValidateAllMenus(), "menus not all open");

		// Unlinking first keeps a menu that is already listed from being linked twice.
		IsolateMenu(menu);

		menu.xSetPrevious(m_pChildTail);
		if (m_pChildTail != null) {
			m_pChildTail.xSetNext(menu);
		}
		m_pChildTail = menu;

		if (m_pChildHead == null) {
			m_pChildHead = m_pChildTail;
		}
	}

	/**
	 * Adjusts the ordering of our chain such that the specified menu is now
	 * in the very front.
	 * @param menu The menu to make the front.
	 */
	public static void MoveMenuToFront(Menu menu) {
		Global.SAGE_ASSERT(menu.IsOpen(), "cant bring a closed menu to the front");
		if (menu.IsOpen()) {
			Global.SAGE_ASSERT(ValidateAllMenus(), "menus not all open");

			IsolateMenu(menu);

			menu.xSetNext(m_pChildHead);
			if (m_pChildHead != null) {
				m_pChildHead.xSetPrevious(menu);
			}
			m_pChildHead = menu;
			if (m_pChildTail == null) {
				m_pChildTail = m_pChildHead;
			}
		}
	}

	public static void RemoveMenu(Menu menu) {
		// The menu is unlinked before Close(), so Close() sees it outside the list.
		IsolateMenu(menu);
		menu.Close();
	}

	/**
	 * A non-null focus overrides the front menu in GetCurrentFocusWindow() until it is set back to
	 * null.
	 */
	public static void SetCurrentFocusWindow(Menu pWindow) {
		m_pCurFocus = pWindow;
	}

	protected static boolean ValidateAllMenus() {
		Menu menu = GetFirstMenu();
		while (menu != null) {
			if (!menu.IsOpen()) {
				return false;
			}
			Menu next = GetNextMenu(menu);
			Global.SAGE_ASSERT(next != menu, "same menu");
			menu = next;
		}
		return true;
	}

	/**
	 * Drops every reference without closing the menus.
	 */
	public static void clear() {
		m_pChildHead = null;
		m_pChildTail = null;
		m_pCurFocus = null;
	}
}
