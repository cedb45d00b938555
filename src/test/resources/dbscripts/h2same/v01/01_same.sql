create table SAME1 (ID int)
