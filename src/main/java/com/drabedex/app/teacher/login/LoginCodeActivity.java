package com.drabedex.app.teacher.login;

/** The code-login screen as the password login's "验证码登录" link names it. */
public class LoginCodeActivity extends LoginActivity {
}
