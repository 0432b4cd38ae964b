package app.kit.contact.book

import app.contact2.ContactItem

/** 通讯录列表里的字母标题项 */
class LetterHeader : ContactItem()
