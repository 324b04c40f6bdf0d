/*
 * Holds a root ConstraintLayout and fifteen MenuItemView references, all handed in through the
 * constructor. Nothing here looks views up, so the caller must find them. getRoot returns the
 * stored root, as ViewBinding requires.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.features.menu.MenuItemView;

public final class FragmentMenuBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The fields are public and final, so callers reach each item directly and cannot replace it
   * after construction.
   */
  public final MenuItemView menuAbout;
  public final MenuItemView menuFilmily;
  public final MenuItemView menuFixtures;
  public final MenuItemView menuHospitality;
  public final MenuItemView menuMap;
  public final MenuItemView menuNews;
  public final MenuItemView menuPartners;
  public final MenuItemView menuPolls;
  public final MenuItemView menuShop;
  public final MenuItemView menuSquad;
  public final MenuItemView menuTables;
  public final MenuItemView menuTickets;
  public final MenuItemView menuTravel;
  public final MenuItemView menuTwitter;
  public final MenuItemView menuVideo;

  /**
   * The items follow the order of their ids' names, as MenuBinder passes them.
   */
  public FragmentMenuBinding(ConstraintLayout root, MenuItemView menuAbout, MenuItemView menuFilmily,
      MenuItemView menuFixtures, MenuItemView menuHospitality, MenuItemView menuMap, MenuItemView menuNews,
      MenuItemView menuPartners, MenuItemView menuPolls, MenuItemView menuShop, MenuItemView menuSquad,
      MenuItemView menuTables, MenuItemView menuTickets, MenuItemView menuTravel, MenuItemView menuTwitter,
      MenuItemView menuVideo) {
    // Every parameter after root has the same type and is stored by position, so two items passed
    // in swapped order still compile and bind the wrong views.
    this.root = root;
    this.menuAbout = menuAbout;
    this.menuFilmily = menuFilmily;
    this.menuFixtures = menuFixtures;
    this.menuHospitality = menuHospitality;
    this.menuMap = menuMap;
    this.menuNews = menuNews;
    this.menuPartners = menuPartners;
    this.menuPolls = menuPolls;
    this.menuShop = menuShop;
    this.menuSquad = menuSquad;
    this.menuTables = menuTables;
    this.menuTickets = menuTickets;
    this.menuTravel = menuTravel;
    this.menuTwitter = menuTwitter;
    this.menuVideo = menuVideo;
  }

  @Override
  public View getRoot() {
    // There is no null check, so a null root given to the constructor comes back as null.
    return root;
  }
}
