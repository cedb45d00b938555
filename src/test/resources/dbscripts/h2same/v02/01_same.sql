create table SAME2 (ID int)
