package app.ui;

public final class AdCloseListener extends c.f.b.c.a.c_2 {

  /**
   * Has no state of its own; every q call passes the same b_4.
   */
  @Override
  public void q() {
    b.r.a_2.a(b.r.a_2.b_4);
  }
}
