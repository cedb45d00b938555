-- first items
insert into ITEM (ID) values (1);
insert into ITEM (ID) values (2);
